// Stand-in for the Baidu map SDK (not served): only the members this app calls.
package com.baidu.mapapi.search.core;

/** The base of the search results: an error code, NO_ERROR when the search found something. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
