package model.pdf.dao;

/** The data that fills a PDF form (see PdfHome). */
public abstract class PdfData {
}
