package app.model;

import java.util.Comparator;

/**
 * Orders Sticker objects by numeric stickerId, so "9" sorts before "10"; an id that is not a
 * number throws NumberFormatException.
 */
public class StickerIdComparator implements Comparator {

    @Override
    public int compare(Object o, Object t1) {

        Sticker st1 = (Sticker) o;
        Sticker st2 = (Sticker) t1;

        return Integer.parseInt(st1.stickerId) -Integer.parseInt(st2.stickerId);
    }
}
