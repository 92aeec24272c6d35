/*
 * Holds one member's task counts by kind, all as strings, together with a single record of the
 * day's earning in the nested MakeMoneryItemBean. The counter names with numbers line up with the
 * type codes listed on that record's type field. Getters and setters copy values straight through
 * without checks.
 */
package com.selmevia.gxcf.bean;

public class MakeMoneryBean {
    private String memberId;                      //会员ID
    private String configId;                        //特殊ID
    private String newsTaskCount;                       //新闻数量
    private String videoTaskCount;                  //视频数量
    private String advTaskCount;         //广告数量
    private String novelTaskCount;           //小说数量
    /**
     * The suffixes 101, 102, 104, 105 and 106 match type codes on MakeMoneryItemBean; no counter
     * here uses 103.
     */
    private String type101Count;             //邀请拿现金数量
    private String type102Count;             //邀请拿话费数量
    private String type104Count;             //签到拿现金数量
    private String type105Count;             //签到拿话费数量
    private String type106Count;             //用户回访

    /**
     * The code 6 does not appear among the type codes listed on MakeMoneryItemBean, and toString
     * does not print this field.
     */
    private String type6Count;
    /**
     * This is a single record, not a list. Its class is a non-static inner class, so creating one
     * needs an enclosing instance, as in outer.new MakeMoneryItemBean().
     */
    private MakeMoneryItemBean dayTypeEarning;        //今日赚钱返回实体类
    public String getType6Count() {
        return type6Count;
    }

    public void setType6Count(String type6Count) {
        this.type6Count = type6Count;
    }
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getNewsTaskCount() {
        return newsTaskCount;
    }

    public void setNewsTaskCount(String newsTaskCount) {
        this.newsTaskCount = newsTaskCount;
    }

    public String getVideoTaskCount() {
        return videoTaskCount;
    }

    public void setVideoTaskCount(String videoTaskCount) {
        this.videoTaskCount = videoTaskCount;
    }

    public String getAdvTaskCount() {
        return advTaskCount;
    }

    public void setAdvTaskCount(String advTaskCount) {
        this.advTaskCount = advTaskCount;
    }

    public String getNovelTaskCount() {
        return novelTaskCount;
    }

    public void setNovelTaskCount(String novelTaskCount) {
        this.novelTaskCount = novelTaskCount;
    }

    public String getType101Count() {
        return type101Count;
    }

    public void setType101Count(String type101Count) {
        this.type101Count = type101Count;
    }

    public String getType102Count() {
        return type102Count;
    }

    public void setType102Count(String type102Count) {
        this.type102Count = type102Count;
    }

    public String getType104Count() {
        return type104Count;
    }

    public void setType104Count(String type104Count) {
        this.type104Count = type104Count;
    }

    public String getType105Count() {
        return type105Count;
    }

    public void setType105Count(String type105Count) {
        this.type105Count = type105Count;
    }

    public String getType106Count() {
        return type106Count;
    }

    public void setType106Count(String type106Count) {
        this.type106Count = type106Count;
    }

    public MakeMoneryItemBean getDayTypeEarning() {
        return dayTypeEarning;
    }

    public void setDayTypeEarning(MakeMoneryItemBean dayTypeEarning) {
        this.dayTypeEarning = dayTypeEarning;
    }

    @Override
    public String toString() {
        return "MakeMoneryBean{" +
                "memberId='" + memberId + '\'' +
                ", configId='" + configId + '\'' +
                ", newsTaskCount='" + newsTaskCount + '\'' +
                ", videoTaskCount='" + videoTaskCount + '\'' +
                ", advTaskCount='" + advTaskCount + '\'' +
                ", novelTaskCount='" + novelTaskCount + '\'' +
                ", type101Count='" + type101Count + '\'' +
                ", type102Count='" + type102Count + '\'' +
                ", type104Count='" + type104Count + '\'' +
                ", type105Count='" + type105Count + '\'' +
                ", type106Count='" + type106Count + '\'' +
                ", dayTypeEarning=" + dayTypeEarning +
                '}';
    }

    /** 今日赚钱实体类*/
    class MakeMoneryItemBean{
        /**
         * Unlike the outer counters, the amount and the type are ints, so they default to 0 rather
         * than null when never set.
         */
        private int earning;                    //金钱数量
        private String memberId;                   //会员Id
        private String day;                 //哪一天
        /**
         * Because an unset int reads as 0, a record whose type was never filled in looks the same
         * as a news record.
         */
        private int type;                   // 0 新闻,1视频,2广告，3赚钱的小说，101邀请赚钱，102邀请话费，104签到赚钱，105签到话费，106用户回访
        private String configId;               //赚钱配置标识

        public int getEarning() {
            return earning;
        }

        public void setEarning(int earning) {
            this.earning = earning;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getConfigId() {
            return configId;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        @Override
        public String toString() {
            // The outer toString embeds this text by string concatenation, and a null record
            // prints as null.
            return "MakeMoneryItemBean{" +
                    "earning=" + earning +
                    ", memberId='" + memberId + '\'' +
                    ", day='" + day + '\'' +
                    ", type=" + type +
                    ", configId='" + configId + '\'' +
                    '}';
        }
    }
}
