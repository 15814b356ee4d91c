package com.welvitor.zsmart.datamall.libyana.ui.CustomMedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine the questionnaire video plays with. It is the player's own android.media.MediaPlayer
 * engine; Jzvd creates it by reflection through this (Jzvd) constructor.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
