package app.features;

/**
 * Turns a panel of the video maker (1 effects, 2 borders, 3 music, 4 themes, 5 filters) into its
 * index in MyApplication.featureCategories.
 */
public final class FeatureTypeMapper {

    private FeatureTypeMapper() {
    }

    public static int toIndex(int featureType) {
        return featureType - 1;
    }
}
