/*
 * Wraps Glide so callers load images into an ImageView with center-crop, using the application
 * context. load takes a URL string; loadFile treats its argument as a local file path.
 */
package com.landedor.trailwayticket.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landedor.trailwayticket.AppContext;

import java.io.File;

public class ImageLoader {

	private ImageLoader() {
	}

	public static void load(String url, ImageView imageView) {
		Glide.with(AppContext.get()).load(url).centerCrop().into(imageView);
	}

	public static void loadFile(String url, ImageView imageView) {
		Glide.with(AppContext.get()).load(new File(url)).centerCrop().into(imageView);
	}

}
