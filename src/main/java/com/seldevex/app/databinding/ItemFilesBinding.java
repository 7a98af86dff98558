/*
 * Exposes the views of the item_files layout: a ConstraintLayout root (constAttachmentsFiles), an
 * ImageView for the file type, a TextView for the file name and an ImageButton for deletion. It
 * holds no bindable variables, so callers fill these views directly. Instances come from the
 * inflate overloads, which all end in ViewDataBinding.inflateInternal with the item_files layout
 * id, or from bind on a view already inflated from it.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ItemFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDeleteFile;

  @NonNull
  public final ConstraintLayout constAttachmentsFiles;

  @NonNull
  public final ImageView imgFileType;

  @NonNull
  public final TextView tvFileName;

  /**
   * The first view argument is the delete button, not the root; subclasses must keep this order,
   * since arguments of different widget types are cast into these slots.
   */
  protected ItemFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeleteFile, ConstraintLayout constAttachmentsFiles, ImageView imgFileType,
      TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteFile = btnDeleteFile;
    this.constAttachmentsFiles = constAttachmentsFiles;
    this.imgFileType = imgFileType;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false it only supplies layout parameters and the new
    // view stays detached.
    return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, null, false, component);
  }

  public static ItemFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_files, because the layout id decides which
    // binding class is built.
    return (ItemFilesBinding)bind(component, view, R.layout.item_files);
  }
}
