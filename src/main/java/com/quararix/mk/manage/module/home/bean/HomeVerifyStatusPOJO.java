/*
 * Carries a verification-status response: a BasePOJO whose data payload holds an approval status
 * code, a registry type code, and title and voice message texts. The inner DataBean is non-static,
 * so each one belongs to an enclosing instance.
 */
package com.quararix.mk.manage.module.home.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class HomeVerifyStatusPOJO extends BasePOJO {

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public class DataBean {
    /**
     * Plain int codes with no range checks; both read 0 until set.
     */
    private int approveStatus;
    private String titleMessage;
    private String voiceMessage;
    private int registryType;

    public int getApproveStatus() {
      return approveStatus;
    }

    public int getRegistryType() {
      return registryType;
    }

    public void setRegistryType(int registryType) {
      this.registryType = registryType;
    }

    public void setApproveStatus(int approveStatus) {
      this.approveStatus = approveStatus;
    }

    public String getTitleMessage() {
      return titleMessage;
    }

    public void setTitleMessage(String titleMessage) {
      this.titleMessage = titleMessage;
    }

    public String getVoiceMessage() {
      return voiceMessage;
    }

    public void setVoiceMessage(String voiceMessage) {
      this.voiceMessage = voiceMessage;
    }


  }
}
