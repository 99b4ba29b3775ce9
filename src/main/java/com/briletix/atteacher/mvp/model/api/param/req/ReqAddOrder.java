/*
 * Request body for placing an order. The top-level price and stuId describe the whole order, while
 * each ListBean carries one item's ids, price, title, module name and cart id. Only setters exist,
 * so nothing here reads the values back.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.List;

/**
 * Body of an order for the checked items (Apis.submitAddOrder).
 */
public class ReqAddOrder {
    private String price;
    private int stuId;
    /**
     * One entry per checked item; this stays null until setList is called.
     */
    private List<ListBean> list;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One ordered item; its price is a String like the order total, and its stuId repeats the
     * order's student.
     */
    public static class ListBean {
        private int authorId;
        private int moduleId;
        private String price;
        private int relateId;
        private int stuId;
        private String title;
        private String moduleName;
        private int cartId;

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRelateId(int relateId) {
            this.relateId = relateId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }
    }
}
