/*
 * Keeps the session in one Serializable object: the login response fills the token pair, and the
 * nested profile is attached later through setWxUser. Since User is written with Java
 * serialization, the nested WxUserBean must also be Serializable, or writing a User that has a
 * profile fails with NotSerializableException.
 */
package com.jaltevel.main.bean;

import java.io.Serializable;

/**
 * The logged-in user as the login call returns it. It is stored Java-serialized under the
 * preference key "user"; tokenValue is sent as the Authorization header.
 */
public class User implements Serializable {
    /**
     * tokenName and tokenValue have no setters here, so only a deserializer that writes fields
     * directly, or Java deserialization, gives them values.
     */
    private String tokenName;
    private String tokenValue;
    private WxUserBean wxUser;

    public String getTokenName() {
        return tokenName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public WxUserBean getWxUser() {
        return wxUser;
    }

    /**
     * The only mutator on User; it replaces the whole profile object rather than editing single
     * fields.
     */
    public void setWxUser(WxUserBean wxUser) {
        this.wxUser = wxUser;
    }

    /**
     * The profile filled from the user-info call. isMember is "1" for a VIP.
     */
    public static class WxUserBean implements Serializable {
        /**
         * These token fields belong to the profile and are separate from the outer tokenName and
         * tokenValue; setting one pair leaves the other unchanged.
         */
        private String tokenName;
        private String tokenValue;
        private String expireDate;
        private String userId;
        private String uid;
        private String header;
        private String isMember;
        private String userName;
        private String invitCode;
        private String inviteUrl;
        /**
         * An int, so it reads 0 when never set, while the String fields read null.
         */
        private int useNum;

        public String getTokenName() {
            return tokenName;
        }

        public void setTokenName(String tokenName) {
            this.tokenName = tokenName;
        }

        public String getTokenValue() {
            return tokenValue;
        }

        public void setTokenValue(String tokenValue) {
            this.tokenValue = tokenValue;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getInvitCode() {
            return invitCode;
        }

        public void setInvitCode(String invitCode) {
            this.invitCode = invitCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(String inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }
    }
}
