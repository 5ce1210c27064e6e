/*
 * Holds the mall reply: a result code and three lists, the banner pictures with their target
 * pages, the goods, and the recommendations. Each goods or recommendation item is a thumbnail, a
 * title, a description and a jump URL. Everything has getters only, so values come in with the
 * reply and are not set by hand.
 */
package com.galledex.bean;

import java.util.List;

/**
 * Reply of mall: the banner, the goods and the recommendations.
 */
public class MallBean {
    /**
     * retCode is passed on as received; its values are not checked here.
     */
    private int retCode;
    private List<BannerList> bannerList;
    private List<GoodList> goodList;
    private List<RecList> recList;

    public int getRetCode() {
        return retCode;
    }

    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public List<GoodList> getGoodList() {
        return goodList;
    }

    public List<RecList> getRecList() {
        return recList;
    }

    /**
     * One banner picture and the page it opens.
     */
    public static class BannerList {
        private String thumb;
        private String jump_url;

        public String getThumb() {
            return thumb;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * One item of the goods list.
     */
    public static class GoodList {
        /**
         * RecList inherits all four of these fields, so a recommendation carries exactly what a
         * goods item does.
         */
        private String thumb;
        private String title;
        private String des;
        private String jump_url;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * One item of the recommendation list.
     */
    public static class RecList extends GoodList {
    }
}
