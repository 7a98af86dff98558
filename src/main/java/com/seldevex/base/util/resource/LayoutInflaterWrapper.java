/*
 * Wraps an inflater so every view it creates passes through replaceText. replaceText runs the text
 * and hint of each TextView through ResourcesReplaceUtil.checkReplace. Views arrive by two routes.
 * One is the ReplaceFactory installed as Factory2, which forwards to whatever factory callers set.
 * The other is onCreateView, which tries the framework widget packages. cloneInContext wraps the
 * inflater again.
 */
package com.seldevex.base.util.resource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * LayoutInflater that replaces the keyword tokens (see {@link ResourcesReplaceUtil}) in the text
 * and hint of the TextViews it inflates. A factory set on it is kept as the delegate of its own
 * factory, so the views that factory creates are handled too.
 */
public class LayoutInflaterWrapper extends LayoutInflater {

    private static final String[] CLASS_PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    private final ReplaceFactory mReplaceFactory;

    public LayoutInflaterWrapper(LayoutInflater original, Context newContext) {
        super(original, newContext);
        // The LayoutInflater copy constructor takes over the original's factories. If that factory
        // is another wrapper's ReplaceFactory, its delegate is taken, so cloning does not stack
        // replace factories.
        Factory2 inherited = getFactory2();
        mReplaceFactory = new ReplaceFactory(inherited instanceof ReplaceFactory
                ? ((ReplaceFactory) inherited).delegate : inherited);
        // This calls super because the overridden setFactory2 only changes the delegate. That
        // keeps callers' later factory calls away from the framework, which accepts a factory only
        // once per inflater.
        super.setFactory2(mReplaceFactory);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new LayoutInflaterWrapper(this, newContext);
    }

    @Override
    public void setFactory(Factory factory) {
        // A plain Factory is adapted to Factory2, ignoring the parent argument, so either kind
        // ends up as the delegate.
        setFactory2(factory instanceof Factory2 ? (Factory2) factory : new Factory2() {
            @Override
            public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                return factory.onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                return factory.onCreateView(name, context, attrs);
            }
        });
    }

    @Override
    public void setFactory2(Factory2 factory) {
        // A later call replaces the earlier delegate rather than chaining with it.
        mReplaceFactory.delegate = factory;
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        // Tries each package in turn, so "TextView" is found as android.widget.TextView. A
        // ClassNotFoundException moves on to the next prefix.
        for (String prefix : CLASS_PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return replaceText(view);
                }
            } catch (ClassNotFoundException e) {
                // Try the next package.
            }
        }
        // If no prefix matches, the base class tries its own package, and its
        // ClassNotFoundException reaches the caller.
        return replaceText(super.onCreateView(name, attrs));
    }

    private static View replaceText(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            CharSequence replaced = ResourcesReplaceUtil.checkReplace(text);
            // setText runs only when checkReplace returns a different object, so getting the same
            // reference back leaves the TextView untouched.
            if (replaced != text) {
                textView.setText(replaced);
            }
            CharSequence hint = textView.getHint();
            CharSequence replacedHint = ResourcesReplaceUtil.checkReplace(hint);
            if (replacedHint != hint) {
                textView.setHint(replacedHint);
            }
        }
        return view;
    }

    private static final class ReplaceFactory implements Factory2 {

        private Factory2 delegate;

        ReplaceFactory(Factory2 delegate) {
            this.delegate = delegate;
        }

        @Override
        public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            // With no delegate this returns null, which lets the inflater go on to its other
            // factories or to onCreateView. A null view from the delegate stays null through
            // replaceText.
            return delegate == null ? null : replaceText(delegate.onCreateView(parent, name, context, attrs));
        }

        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            return delegate == null ? null : replaceText(delegate.onCreateView(name, context, attrs));
        }
    }
}
