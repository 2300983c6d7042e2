package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.cxa.ModalidadeData;
import model.dao.DaoHome;

/**
 * Payment plans (modalities) of a fee product in a year's price table (CXA.T_MODALIDADES).
 */
public class ModalidadeOracleHome extends DaoHome<ModalidadeData> {

	private static final String Q_FIND = "SELECT CD_MODALIDADE AS CodModalidade, DS_MODALIDADE AS Descricao FROM CXA.T_MODALIDADES "
			+ "WHERE CD_LECTIVO = ? AND CD_PRECO = ? AND CD_PRODUTO = ? AND CD_MODALIDADE = ? AND NR_ITEM = ?";

	private static final ModalidadeOracleHome instance = new ModalidadeOracleHome();

	public static ModalidadeOracleHome getHome() {
		return instance;
	}

	/** The modality of the product's item in the year's price table, or null. */
	public ModalidadeData findModalidade(String codLectivo, Integer codPreco, Integer codProduto, Integer codModalidade, Integer numItem)
			throws SQLException {
		try (Connection conn = SigesNetDataUtil.getSigesConnection(); PreparedStatement stat = conn.prepareStatement(Q_FIND)) {
			stat.setString(1, codLectivo);
			stat.setInt(2, codPreco);
			stat.setInt(3, codProduto);
			stat.setInt(4, codModalidade);
			stat.setInt(5, numItem);
			ResultSet resSet = stat.executeQuery();
			return resSet.next() ? curRowData(resSet, ModalidadeData.class) : null;
		}
	}
}
