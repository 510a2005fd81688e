package mapping;

/**
 * Turns a tool type of the photo editor (ToolItem.action, also kept as its state) into the branch
 * that handles it: 1 the main screen, 2 text, 3 filter, 4 overlay, 5 crop, 6 stickers, 7 adjust.
 */
public final class FeatureTypeMapper {

    private FeatureTypeMapper() {
    }

    public static int map(int toolType) {
        return toolType - 1;
    }
}
