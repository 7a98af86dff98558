package com.seldevex.base.util.resource;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Replaces keyword tokens in UI texts by the words of the keyword map. A token is the prefix, a
 * key and the split mark, e.g. with prefix "{#" and split "#}" the text "{#school#}" shows the
 * map's value for "school". Tokens whose key is not in the map are left as they are.
 */
public final class ResourcesReplaceUtil {

    private static volatile Map<String, String> sKeywordMap = Collections.emptyMap();
    private static volatile String sPrefix = "";
    private static volatile String sSplit = "";

    private ResourcesReplaceUtil() {
    }

    public static void setKeywordPrefix(String prefix) {
        sPrefix = prefix == null ? "" : prefix;
    }

    public static void setsSplit(String split) {
        sSplit = split == null ? "" : split;
    }

    public static void setKeywordMap(Map<String, String> map) {
        sKeywordMap = map == null ? Collections.<String, String>emptyMap() : new HashMap<>(map);
    }

    /**
     * Sets the map only when none has been set yet.
     */
    public static void setKeywordMapIfAbsent(Map<String, String> map) {
        if (sKeywordMap.isEmpty()) {
            setKeywordMap(map);
        }
    }

    /**
     * @return the text with its known tokens replaced; the same instance when nothing changes
     */
    public static CharSequence checkReplace(CharSequence text) {
        String prefix = sPrefix;
        String split = sSplit;
        Map<String, String> map = sKeywordMap;
        if (TextUtils.isEmpty(text) || map.isEmpty() || prefix.isEmpty() || split.isEmpty()) {
            return text;
        }
        String source = text.toString();
        int start = source.indexOf(prefix);
        if (start < 0) {
            return text;
        }
        SpannableStringBuilder builder = null;
        // Offsets in the builder move as tokens are replaced by values of other lengths.
        int shift = 0;
        while (start >= 0) {
            int keyStart = start + prefix.length();
            int end = source.indexOf(split, keyStart);
            if (end < 0) {
                break;
            }
            String value = map.get(source.substring(keyStart, end));
            int tokenEnd = end + split.length();
            if (value != null) {
                if (builder == null) {
                    builder = new SpannableStringBuilder(text);
                }
                builder.replace(start + shift, tokenEnd + shift, value);
                shift += value.length() - (tokenEnd - start);
                start = source.indexOf(prefix, tokenEnd);
            } else {
                start = source.indexOf(prefix, keyStart);
            }
        }
        if (builder == null) {
            return text;
        }
        return text instanceof Spanned ? builder : builder.toString();
    }

    /**
     * String form of {@link #checkReplace(CharSequence)}.
     */
    public static String checkReplace(String text) {
        CharSequence result = checkReplace((CharSequence) text);
        return result == null ? null : result.toString();
    }
}
