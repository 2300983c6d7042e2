package model.pdf.dao;

import java.io.IOException;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;

/** Base of the homes of PDF forms: fills a form's fields from a data object. */
public abstract class PdfHome<T extends PdfData> {

	public abstract void fillFields(AcroFields form, T data) throws IOException, DocumentException;
}
