/*
 * Maps a layout id and its inflated root view to the binding that layout uses. getDataBinder first
 * requires the root to carry a tag naming that same layout. It then builds the Impl whose case
 * matches the layout's resource entry name. A layout with no case yields null.
 */
package com.github.kr328.clash.design;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.databinding.*;

/** Generated layout-to-binding mapper of the design module: the root's "layout/NAME_0" tag picks the binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Called with the root of a layout that was just inflated or bound; the view's tag, not the id
     * alone, decides whether the pair is accepted.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // An untagged root throws instead of returning null, so callers see a hard failure.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // The entry name is the bare resource name, for example adapter_file, without package or
        // type.
        String name = view.getResources().getResourceEntryName(layoutId);
        // For adapter_file the tag must read layout/adapter_file_0: substring drops the seven
        // characters of layout/, and the rest must equal the name plus _0. A tag shorter than
        // seven characters makes substring throw before this comparison.
        if (!(name + "_0").equals(tag.toString().substring("layout/".length()))) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Each case hands the component and root to that layout's Impl, whose constructor maps and
        // binds the child views.
        switch (name) {
            case "adapter_app": return new AdapterAppBindingImpl(component, view);
            case "adapter_editable_text_list": return new AdapterEditableTextListBindingImpl(component, view);
            case "adapter_editable_text_map": return new AdapterEditableTextMapBindingImpl(component, view);
            case "adapter_file": return new AdapterFileBindingImpl(component, view);
            case "adapter_log_message": return new AdapterLogMessageBindingImpl(component, view);
            case "adapter_profile": return new AdapterProfileBindingImpl(component, view);
            case "adapter_profile_provider": return new AdapterProfileProviderBindingImpl(component, view);
            case "adapter_provider": return new AdapterProviderBindingImpl(component, view);
            case "adapter_sideload_provider": return new AdapterSideloadProviderBindingImpl(component, view);
            case "common_recycler_list": return new CommonRecyclerListBindingImpl(component, view);
            case "component_action_label": return new ComponentActionLabelBindingImpl(component, view);
            case "component_action_text_field": return new ComponentActionTextFieldBindingImpl(component, view);
            case "component_large_action_label": return new ComponentLargeActionLabelBindingImpl(component, view);
            case "design_about": return new DesignAboutBindingImpl(component, view);
            case "design_app_crashed": return new DesignAppCrashedBindingImpl(component, view);
            case "design_settings": return new DesignSettingsBindingImpl(component, view);
            case "design_settings_common": return new DesignSettingsCommonBindingImpl(component, view);
            case "dialog_preference_list": return new DialogPreferenceListBindingImpl(component, view);
            case "dialog_profiles_menu": return new DialogProfilesMenuBindingImpl(component, view);
            case "dialog_search": return new DialogSearchBindingImpl(component, view);
            case "dialog_text_field": return new DialogTextFieldBindingImpl(component, view);
            case "preference_category": return new PreferenceCategoryBindingImpl(component, view);
        }
        // Any layout without a case, such as one from another module, yields null rather than an
        // error.
        return null;
    }
}
