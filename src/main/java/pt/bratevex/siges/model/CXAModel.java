package pt.bratevex.siges.model;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.siges.model.data.cxa.ItemsccNotifica;

/** The CXA (current accounts) part of the SIGES model. */
public class CXAModel {

	private final ISIGESInstance siges;

	CXAModel(ISIGESInstance siges) {
		this.siges = siges;
	}

	/** Notifications sent about account items (CXA.T_ITEMSCC_NOTIFICA). */
	public IDataSet<ItemsccNotifica> getItemsccNotificaDataSet() {
		return new HibernateDataSet<ItemsccNotifica>(siges::getSession, ItemsccNotifica.class);
	}
}
