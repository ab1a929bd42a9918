package com.github.kr328.clash.design;

import com.google.android.exoplayer2.c_2;

import q2.p_2;

/**
 * Runnable that carries an int value to one of two handlers, with kind chosen by the constructor
 * used.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int value;

    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProxyDesign.b(value, (ProxyDesign) target);
                return;
            default:
                c_2.a_2 listener = (c_2.a_2) target;
                int focusChange = value;
                c_2 manager = listener.this$0;
                // Focus changes -3 and -2 share the lower branch; -1 and 1 each have their own
                // handling; any other value falls through to p_2.g().
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            p_2.g();
                        } else {
                            manager.d(1);
                            manager.b(1);
                        }
                    } else {
                        manager.b(-1);
                        manager.a();
                    }
                } else {
                    // For -3, the lower path applies only when attributes exist and their d field
                    // equals 1; otherwise d(3) is called and the method returns early.
                    if (focusChange != -2) {
                        com.google.android.exoplayer2.audio.a_2 attributes = manager.d;
                        if (attributes == null || attributes.d != 1) {
                            manager.d(3);
                            return;
                        }
                    }
                    manager.b(0);
                    manager.d(2);
                }
                return;
        }
    }

    /**
     * Constructor argument order differs from the other overload (int first), which keeps the two
     * signatures distinct.
     */
    public DispatchRunnable(int i, ProxyDesign proxyDesign) {
        kind = 0;
        value = i;
        target = proxyDesign;
    }

    public DispatchRunnable(c_2.a_2 a2Var, int i) {
        kind = 1;
        target = a2Var;
        value = i;
    }
}
