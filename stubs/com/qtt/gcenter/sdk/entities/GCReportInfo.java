// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// a report for GCenterSDK.reportInfo, made with its Builder.
package com.qtt.gcenter.sdk.entities;

public class GCReportInfo {
    public String infoType;
    public String roleLevel;
    public String extension;

    public static class Builder {
        private final GCReportInfo info = new GCReportInfo();

        public Builder setInfoType(String infoType) {
            info.infoType = infoType;
            return this;
        }

        public Builder setRoleLevel(String roleLevel) {
            info.roleLevel = roleLevel;
            return this;
        }

        public Builder setExtension(String extension) {
            info.extension = extension;
            return this;
        }

        public GCReportInfo build() {
            return info;
        }
    }
}
