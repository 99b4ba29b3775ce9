/*
 * Wraps a page of bullet comments together with a total count, and builds random sample lists for
 * exercising the player view.
 */
package com.company.business.video.ui.player.danmaku;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DanmakuList {

    private long total;

    public List<DanmakuData> list;

    public long getTotal() {
        return total;
    }

    public List<DanmakuData> getList() {
        return list;
    }

    /**
     * For each second from 0 to length-1 it adds 0 to 9 entries timed inside that second, so
     * second 3 yields times from 3000 to 3999 ms. Seconds come in order, but times within one
     * second are unsorted, and a length of 0 or less gives an empty list.
     */
    public static List<DanmakuData> generateDanmakuList(int length) {
        List<DanmakuData> list = new ArrayList<>();
        Random rand = new Random();
        for (int second = 0; second < length; second++) {
            // 每秒内弹幕数
            long baseTime = second * 1000L;
            int dSize = rand.nextInt(10);
            for(int i = 0; i < dSize; i++){
                long time = baseTime + rand.nextInt(1000);
                // Types fall in 1 to 7, which getType passes through unchanged.
                int type = rand.nextInt(7) + 1;
                String text = getDanmakuText(type,rand);
                list.add(new DanmakuData(type, time, text));
            }

        }
        return list;
    }

    private static String getDanmakuText(int type, Random random){
        // Type 7 draws from a separate pool of bracketed strings, so roughly one entry in seven
        // gets one of them; every other type gets a short plain phrase.
        if(type < 7){
            String[] list = new String[]{
                    "hhhhhhhhh", "合影", "(•̀ω•́ 」∠)_见一次进一次", "高级弹幕合影", "????????????", "卡的我手机都不动了", "表白", "厉害了","dfsdgsdg","飞机"
            };
            return list[random.nextInt(list.length)];
        }else {
            String[] list = new String[]{
                    "[228,100,\"1-1\",4.5,\"好像跟你表白❤❤❤\",4,4,0,0,1500,0,true,\"宋体\",1]",
                    "[471,238,\"1-1\",4.5,\"我一直很有自信\",4,4,0,0,1300,0,true,\"宋体\",1]",
                    "[471,238,\"1-1\",4.5,\"搞基不怕说出口\",4,4,0,0,1300,0,true,\"宋体\",1]",
                    "[228,100,\"1-1\",4.5,\"哇~\",4,4,0,0,1500,0,true,\"宋体\",1]",
                    "[228,86,\"0.81-0.92\",4.5,\"无耻老贼\",7,2,38,5,1700,300,true,\"微软雅黑\",1]",
                    "[862,568,\"0.81-0.92\",1,\"哇\",11,2,111,0,400,300,true,\"微软雅黑\",1]",
                    "[862,568,\"0.81-0.92\",1,\"哇\n        哇 哇\",11,2,222,0,400,300,true,\"微软雅黑\",1]"
            };
            return list[random.nextInt(list.length)];
        }
    }

}
