// Stands in for LitePal's org.litepal.crud.ClusterQuery (no registry serves it): the query that DataSupport.where returns.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The rows of the model's table that match the conditions, in stored order. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.find(modelClass, conditions);
    }
}
