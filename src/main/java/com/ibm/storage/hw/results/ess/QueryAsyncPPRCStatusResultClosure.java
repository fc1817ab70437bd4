/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.storage.hw.results.ess;

class QueryAsyncPPRCStatusResultClosure
{
}
