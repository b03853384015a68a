package com.welreno.dynamic.model;

/**
 * A page of recommended topics (sq-active/topic-list); the trend list asks for none.
 */
public class TopicListDataBean {
}
