/*
 * Holds the signed-in user: id, names, phone and group, plus two nested lists. One list holds the
 * user's door keys and the other holds the user's accounts in other groups. The outer class and
 * both nested classes implement Serializable, so the whole object can be written with Java
 * serialization. Any type added to these fields must also be Serializable, and so must the
 * concrete List instances, or writing throws NotSerializableException.
 */
package com.cytarel.dengdengproperty.main.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user with its keys and groups. Serializable, as the presenters cache it in a file.
 */
public class CurrentUserInfoBean implements Serializable {
    private String userId;
    private String userName;
    private String ownerName;
    private String userTel;
    private String groupName;
    /**
     * Null until set; this class never builds an empty list, so a caller must check for null
     * before iterating.
     */
    private List<UserKeysBean> userKeys;
    /**
     * Also null until set; each entry carries its own userId and groupName.
     */
    private List<GroupsBean> groups;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<UserKeysBean> getUserKeys() {
        return userKeys;
    }

    public void setUserKeys(List<UserKeysBean> userKeys) {
        this.userKeys = userKeys;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * One key of the user: a door and its lock number, sent as text.
     */
    public static class UserKeysBean implements Serializable {
        private String door_name;
        /**
         * Kept as a String, so a lock number with leading zeros, such as "007", keeps them;
         * parsing it as a number would make it 7.
         */
        private String lockNo;

        public String getDoor_name() {
            return door_name;
        }

        public void setDoor_name(String door_name) {
            this.door_name = door_name;
        }

        public String getLockNo() {
            return lockNo;
        }

        public void setLockNo(String lockNo) {
            this.lockNo = lockNo;
        }
    }

    /**
     * One account of the same phone in another group.
     */
    public static class GroupsBean implements Serializable {
        private String groupName;
        /**
         * The id of this other account, which can differ from the outer userId.
         */
        private String userId;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
