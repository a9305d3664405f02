// Stand-in for the LitePal ORM: only the members this app calls, written from its callers.
package org.litepal;

import org.litepal.crud.QueryHandler;

import java.util.List;

/**
 * A query built by LitePal.where(...), run by find().
 */
public class FluentQuery {

    String whereClause;
    String[] whereArgs;

    /**
     * The rows of the class's table that match the where clause, in id order.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return QueryHandler.query(modelClass, whereClause, whereArgs, "id");
    }
}
