/*
 * Gives typed access to the item_message_list layout: three CustomTextViews for content, date and
 * type, and the top LinearLayout, all as public final fields. Each inflate overload funnels into
 * inflateInternal with this layout id, and those without a component use the default component.
 * bind wraps a view that was already inflated. A subclass passes the located views through the
 * protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemMessageListBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvMessageContent;
    @NonNull
    public final CustomTextView ctvMessageDate;
    @NonNull
    public final CustomTextView cvtMessageType;
    @NonNull
    public final LinearLayout llTop;
    /**
     * The parameter order (content, date, type, top) sets which bindings slot a subclass must pass
     * for each field.
     */
    protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvMessageContent, CustomTextView ctvMessageDate, CustomTextView cvtMessageType, LinearLayout llTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvMessageContent = ctvMessageContent;
        this.ctvMessageDate = ctvMessageDate;
        this.cvtMessageType = cvtMessageType;
        this.llTop = llTop;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the row
     * later.
     */
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated without layout parameters from a container
        // and is left detached.
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, null, false, component);
    }
    public static ItemMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view was inflated from item_message_list.
        return (ItemMessageListBinding)bind(component, view, R.layout.item_message_list);
    }
}
