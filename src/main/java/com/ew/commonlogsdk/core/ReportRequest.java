package com.ew.commonlogsdk.core;

/** Uploads a signed batch of records; sends its report state as "state". */
public class ReportRequest extends BaseRequest {

    public ReportRequest(int reportState) {
        // Set in the constructor, so every report's query carries it.
        addParam("state", reportState);
    }
}
