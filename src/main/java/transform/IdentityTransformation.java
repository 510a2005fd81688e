/*
 * No-op image transformation: transform returns the given resource unchanged at any size, and
 * updateDigest adds no bytes.
 */
package transform;

import android.content.Context;

import image.Transformation;

import java.security.MessageDigest;

import resource.Resource;

public final class IdentityTransformation implements Transformation {
    /**
     * One shared instance serves everywhere, since the class holds no state.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }
}
