package com.evbebex.cleaner.booster.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.signature.ObjectKey

/**
 * Lets Glide load an app's icon from its ApplicationInfo (`Glide.with(x).load(applicationInfo)`).
 * Registered in the manifest (meta-data "GlideModule").
 */
@Suppress("DEPRECATION")
class AppIconGlideModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(ApplicationInfo::class.java, Drawable::class.java, object : ModelLoaderFactory<ApplicationInfo, Drawable> {
            override fun build(factory: MultiModelLoaderFactory) = IconLoader(context.applicationContext)
            override fun teardown() {}
        })
    }

    private class IconLoader(private val context: Context) : ModelLoader<ApplicationInfo, Drawable> {

        override fun handles(model: ApplicationInfo) = true

        override fun buildLoadData(model: ApplicationInfo, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model.packageName), object : DataFetcher<Drawable> {
                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                    callback.onDataReady(context.packageManager.getApplicationIcon(model))
                }

                override fun cleanup() {}
                override fun cancel() {}
                override fun getDataClass() = Drawable::class.java
                override fun getDataSource() = DataSource.LOCAL
            })
    }
}
