/*
 * Forwards a view click to a static design handler chosen by kind: 0 calls AccessControlDesign,
 * and any other value calls ProxyDesign.
 */
package com.github.kr328.clash.design;

import android.view.View;

public final class DesignClickListener implements View.OnClickListener {
    public final Design target;

    public DesignClickListener(Design design, int kind) {
        this.kind = kind;
        target = design;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // target is cast to match kind, so a mismatched pair throws ClassCastException on the
            // click.
            case 0:
                AccessControlDesign.onViewClicked((AccessControlDesign) target, view);
                return;
            default:
                ProxyDesign.onViewClicked((ProxyDesign) target, view);
                return;
        }
    }
}
