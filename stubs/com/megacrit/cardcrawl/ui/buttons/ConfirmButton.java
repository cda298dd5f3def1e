package com.megacrit.cardcrawl.ui.buttons;

import com.megacrit.cardcrawl.helpers.Hitbox;

/** Stand-in for Slay the Spire's confirm button, hidden until shown. */
public class ConfirmButton {

    public boolean isDisabled;
    public boolean isHidden = true;
    public Hitbox hb = new Hitbox();

    public void show() {
        isHidden = false;
    }

    public void hide() {
        isHidden = true;
    }

    public void update() {
    }
}
