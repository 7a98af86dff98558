package com.seldevex.app.other;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide allows only one AppGlideModule in an application.
 */
public class MyGlideModule extends AppGlideModule {
    // 关闭 manifest 中 Glide 模块的解析
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
