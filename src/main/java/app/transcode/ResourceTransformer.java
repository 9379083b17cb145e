package app.transcode;

import load.Options;

import engine.ValueReference;

/**
 * Maps one resource reference to another using the given options.
 */
public interface ResourceTransformer {
    ValueReference transform(ValueReference valueReference, Options options);
}
