package model.cse.dao;

/**
 * A row of the items control (ControloItemsHome); nothing in this program reads its columns.
 */
public class ControloItemsData {
}
