package com.ibm.storage.hw.results;

/** The state and the members of a consistency group. */
public class QueryConsistencyGroupResult extends RelationshipResult {

	private String state;

	public QueryConsistencyGroupResult(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}
}
