package codec;

import javax.microedition.lcdui.Image;

/**
 * 物品圖示，透過編碼表查影像並繪製。
 */
public final class ItemLookup {

    /** 物品編碼，用來查詢編碼表中的影像。 */
    public int code;

    /** 橫向偏移量，控制圖示在橫軸上的位置。 */
    private int xOffset;

    /** 縱向偏移量，控制圖示在縱軸上的位置。 */
    private int yOffset;

    /**
     * 建構物品圖示
     *
     * @param col 欄位索引，控制水平偏移
     * @param row 行索引，控制垂直偏移
     */
    public ItemLookup(int col, int row) {
        // Cells are 24 pixels wide, so col 2 gives x = 60, the middle of that cell.
        xOffset = col * 24 + 12;
        // Row 1 gives y = 51: one extra 24-pixel band plus 3.
        yOffset = row * 24 + 24 + 3;
    }

    /**
     * 查找編碼表
     *
     * @return 儲存的影像
     */
    private Object find() {
        // The key is the decimal text of code, so code 7 looks up "7". An unknown code returns
        // null and nothing is drawn.
        Object image = ImageCache.images.get(String.valueOf(code));
        return image != null ? image
                : null;
    }

    /**
     * 繪製物品圖示
     *
     * @param painter 繪圖目標
     */
    public final void scheduleStep(Painter painter) {
        if (!RenderFlags.skipIcons && find() != null) {
            painter.drawImage((Image) find(),
                    xOffset,
                    yOffset,
                    33);
        }
    }
}
