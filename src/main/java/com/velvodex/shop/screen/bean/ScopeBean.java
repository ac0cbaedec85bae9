/*
 * A two-level category tree for a picker. Each top-level ScopeBean has an id, a name, a parentId
 * and a list of ChildrenBean entries. Both levels give their name as the picker text. Setters
 * cover the fields, so a tree can be assembled in code.
 */
package com.velvodex.shop.screen.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Business-scope category in the two-level picker.
 */
public class ScopeBean implements IPickerViewData {
    private int id;
    private String name;
    private int parentId;
    private int level;
    /**
     * May be null. getChildrenList returns this list itself rather than a copy, so a caller that
     * changes it changes this bean's children.
     */
    private List<ChildrenBean> childrenList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<ChildrenBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenBean> childrenList) {
        this.childrenList = childrenList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A second-level entry. Nothing in either class checks that its parentId matches the id of the
     * ScopeBean whose list holds it.
     */
    public static class ChildrenBean implements IPickerViewData {
        private int id;
        private int parentId;
        private String name;
        private int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
