// Stand-in for the LitePal ORM: only the members this app calls, written from its callers.
package org.litepal;

import org.litepal.crud.QueryHandler;

import java.util.Arrays;

/**
 * Static finders over the entity tables.
 */
public class LitePal {

    /**
     * Starts a query: conditions[0] is the where clause with ? marks, the rest its values.
     */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        if (conditions != null && conditions.length > 0) {
            query.whereClause = conditions[0];
            query.whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return query;
    }
}
