/*
 * Live room data extended with recorded playback: a list of video slices and a list of whiteboard
 * state changes. calculateVideoPlayback takes the first slice's start time as the base and gives
 * every slice its offset from it. getBeginTimestamp and each slice's getRelativeStartTime
 * therefore stay 0 until it has run. Times are parsed from "yyyy-MM-dd HH:mm:ss" text in the
 * default time zone into epoch milliseconds.
 */
package com.company.business.room.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RoomLivePlayback extends RoomLiveData{

    private ArrayList<VideoPlayback> listVideo;
    private List<WhiteboardStatus>list;
    private long beginTimestamp;
    public ArrayList<VideoPlayback> getListVideo() {
        return listVideo;
    }


    public void setWhiteboardStatuses(List<WhiteboardStatus> list) {
        this.list = list;
    }

    public List<WhiteboardStatus> getWhiteboardStatuses() {
        return list;
    }

    public long getBeginTimestamp() {
        return beginTimestamp;
    }

    public void calculateVideoPlayback(){
        // A null or empty list leaves beginTimestamp at 0 and touches no slice.
        if(listVideo!=null&&listVideo.size()>0){
            // The first slice is the base, so the list must already be in start-time order for
            // offsets to be non-negative. For example, starts parsing to 1,000,000 and 1,090,000
            // ms give offsets 0 and 90,000.
            beginTimestamp = listVideo.get(0).getSliceStartTime();
            for(int i=0;i<listVideo.size();i++){
                listVideo.get(i).calculateVideoPlayback(beginTimestamp);
            }
        }
    }
    public static class VideoPlayback{
        private long beginTimestamp;
        private long relativeStartTime;//相对于第一次的开始时间
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        /**
         * 时间戳 格式"yyyy-MM-dd HH:mm:ss"
         */

        private String sliceStartTime;

        public long getRelativeStartTime() {
            return relativeStartTime;
        }

        public long getSliceStartTime() {
            return parseTime(sliceStartTime);
        }

        /**
         * Unparseable text is logged and yields 0, which makes the slice's offset negative when
         * the base parsed correctly.
         */
        private long parseTime(String time) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = formatter.parse(time);
                return date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }
        public void calculateVideoPlayback(long begin){
            beginTimestamp = begin;
            // Parses sliceStartTime again instead of reusing a stored value; the offset is in
            // milliseconds.
            relativeStartTime = parseTime(sliceStartTime) -begin;
        }
    }


    public static class WhiteboardStatus{
        private int id;
        private String createTime;
        private int liveId;
        private int boardState;
        private int agoraRoomId;
        private int relativeTime;

        public int getAgoraRoomId() {
            return agoraRoomId;
        }

        public void setAgoraRoomId(int agoraRoomId) {
            this.agoraRoomId = agoraRoomId;
        }

        public int getBoardState() {
            return boardState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getLiveId() {
            return liveId;
        }
        /**
         * 时间戳 格式"yyyy-MM-dd HH:mm:ss"
         */
        public long getCreatePosition() {
            // Absolute epoch milliseconds, not an offset; subtract the playback's
            // getBeginTimestamp to compare it with slice offsets.
            return parseTime(createTime);
        }

        private long parseTime(String time) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = formatter.parse(time);

                return date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }



}
