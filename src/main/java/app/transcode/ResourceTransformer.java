/*
 * Converts one Glide resource into another, with the loading options passed alongside.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer {
    Resource transform(Resource valueReference, Options options);
}
