/*
 * Builds the guide list anew on each call: five entries in a fixed order, each with a numbered
 * cover image under IMAGE and an HTML body. Home shows the first three in a grid and the rest as
 * cards, so the order decides where each guide appears.
 */
package com.ai.fa.xinc.util;

import com.ai.fa.xinc.entity.GonglueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's guides. Image addresses are placeholders under example.com for the app's own images.
 */
public class DataUtils {

    private static final String IMAGE = "https://example.com/gonglue/";

    public static List<GonglueEntity> getGonglueList() {
        List<GonglueEntity> list = new ArrayList<>();
        // Only this body has an img with class j-lazy, which the detail screen drops, as
        // GuidesTest shows; every body ends in a paragraph starting 以上就是, whose text the detail
        // leaves out.
        list.add(new GonglueEntity("打野开局路线", IMAGE + "1.jpg",
                "<p>开局先清己方红区，再沿河道刷蓝区，四级前尽量不与对方打野正面交手。</p>"
                        + "<img class=\"j-lazy\" src=\"" + IMAGE + "1-lazy.jpg\">"
                        + "<img src=\"" + IMAGE + "1-map.jpg\">"
                        + "<p>以上就是打野开局路线的全部内容。</p>"));
        list.add(new GonglueEntity("射手对线细节", IMAGE + "2.jpg",
                "<p>补刀优先于消耗，兵线靠近己方塔时再换血，没有视野的草丛不要贴近。</p>"
                        + "<p>以上就是射手对线的几个细节。</p>"));
        list.add(new GonglueEntity("辅助怎样做视野", IMAGE + "3.jpg",
                "<p>龙刷新前半分钟进河道探草，团战前站在射手身前，先手交给控制技能。</p>"
                        + "<img src=\"" + IMAGE + "3-map.jpg\">"
                        + "<p>以上就是辅助做视野的方法。</p>"));
        list.add(new GonglueEntity("中单清线与支援", IMAGE + "4.jpg",
                "<p>先清线再支援，清完一波兵就去边路或野区，回来时刚好赶上下一波。</p>"
                        + "<p>以上就是中单的节奏要点。</p><p>王者荣耀电脑版怎么下载</p>"));
        list.add(new GonglueEntity("上分的心态", IMAGE + "5.jpg",
                "<p>连输两局就休息一下，逆风时守塔等对方失误，少在局内打字争吵。</p>"
                        + "<p>以上就是上分心态的几条建议。</p>"));
        return list;
    }
}
