/*
 * Routes every text and string lookup through ResourcesReplaceUtil.checkReplace before it reaches
 * the caller. The wrapper is built from an existing Resources by copying its assets, display
 * metrics and configuration. Each override first gets the raw value from the superclass and then
 * returns the replaced form. checkReplace hands its input back unchanged while the keyword map,
 * prefix or split is empty, so until keywords are configured the wrapper returns the same texts as
 * plain Resources.
 */
package com.seldevex.base.util.resource;

import android.content.res.Resources;

import androidx.annotation.NonNull;

/**
 * Resources whose texts have their keyword tokens replaced (see {@link ResourcesReplaceUtil}).
 */
@SuppressWarnings("deprecation")
public class ResourcesWrapper extends Resources {

    public ResourcesWrapper(Resources resources) {
        // This Resources constructor is deprecated, hence the suppression on the class; with the
        // same assets, metrics and configuration, ids resolve to the same values as in the source
        // instance.
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    }

    @NonNull
    @Override
    public CharSequence getText(int id) throws NotFoundException {
        // checkReplace returns the builder when the resource text is Spanned, so styled strings
        // keep their spans after replacement.
        return ResourcesReplaceUtil.checkReplace(super.getText(id));
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        // The default can be null or empty, and checkReplace returns such a value as it came.
        return ResourcesReplaceUtil.checkReplace(super.getText(id, def));
    }

    @NonNull
    @Override
    public String getString(int id) throws NotFoundException {
        return ResourcesReplaceUtil.checkReplace(super.getString(id));
    }

    @NonNull
    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        // Formatting runs before replacement, so a token that arrives inside one of the format
        // arguments is replaced too.
        return ResourcesReplaceUtil.checkReplace(super.getString(id, formatArgs));
    }

    @NonNull
    @Override
    public CharSequence getQuantityText(int id, int quantity) throws NotFoundException {
        return ResourcesReplaceUtil.checkReplace(super.getQuantityText(id, quantity));
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity) throws NotFoundException {
        return ResourcesReplaceUtil.checkReplace(super.getQuantityString(id, quantity));
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) throws NotFoundException {
        // As with getString, the arguments are formatted in first and the whole result is then
        // scanned for tokens.
        return ResourcesReplaceUtil.checkReplace(super.getQuantityString(id, quantity, formatArgs));
    }

    @NonNull
    @Override
    public CharSequence[] getTextArray(int id) throws NotFoundException {
        CharSequence[] texts = super.getTextArray(id);
        for (int i = 0; i < texts.length; i++) {
            // Each element is checked on its own and written back into the array returned by the
            // superclass.
            texts[i] = ResourcesReplaceUtil.checkReplace(texts[i]);
        }
        return texts;
    }

    @NonNull
    @Override
    public String[] getStringArray(int id) throws NotFoundException {
        String[] texts = super.getStringArray(id);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ResourcesReplaceUtil.checkReplace(texts[i]);
        }
        return texts;
    }
}
