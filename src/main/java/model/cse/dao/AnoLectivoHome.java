package model.cse.dao;

import model.dao.DaoHome;

/**
 * DAO over AnoLectivoData; AnoLectivoOracleHome holds the queries.
 */
public abstract class AnoLectivoHome extends DaoHome<AnoLectivoData> {

	protected static final Class<AnoLectivoData> DATA_OBJECT_CLASS = AnoLectivoData.class;
}
