package com.bratevan.net.mvp.models.counters;

import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * The answer of MemberProfile/GetCounters. Its callers read only the envelope.
 */
public class CountersModel extends MessageServerModel {
}
