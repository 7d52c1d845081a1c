/*
 * Holds a reply whose data is a flat list of pools. It reuses PojoResultContest.TEMPLATE.POOL as
 * the element type instead of nesting the pools under templates, so both replies share one pool
 * shape.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoResultTemplatePools {

@SerializedName("data")
@Expose
private List<PojoResultContest.TEMPLATE.POOL> data = null;
/**
 * Boxed Boolean, so it is null, not false, when the key is absent.
 */
@SerializedName("resultFlag")
@Expose
private Boolean resultFlag;
@SerializedName("successMessage")
@Expose
private String successMessage;

public List<PojoResultContest.TEMPLATE.POOL> getData() {
        return data;
        }

public String getSuccessMessage() {
        return successMessage;
        }

public Boolean isResultFlag() {
        return resultFlag;
        }

public void setData(List<PojoResultContest.TEMPLATE.POOL> data) {
        this.data = data;
        }

public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
        }

public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
        }

    }
