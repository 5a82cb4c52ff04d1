/*
 * Popup menu entry pairing an icon resource with text, plus a selected flag for the popup to
 * track.
 */
package com.cyvatia.c2._comm.entity;

import com.cyvatia.c2._comm.interfaces.IGetPopupRes;

public class PopupItem implements IGetPopupRes {

    private int res;
    private String text;

    public PopupItem(int res, String text) {
        this.res = res;
        this.text = text;
    }

    /**
     * Returns the same text as getText.
     */
    public String getTextValue() {
        return text;
    }

    @Override
    public int getRes() {
        return res;
    }

    @Override
    public String getText() {
        return text;
    }

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
