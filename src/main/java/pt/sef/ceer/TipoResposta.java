package pt.sef.ceer;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The SEF certification service's answers: accept the registration, accept it and send the student
 * to SEF, send the student to SEF, or not analysed.
 */
@XmlType(name = "TipoResposta", namespace = ICertificacao.NAMESPACE)
@XmlEnum
public enum TipoResposta {
	Aceitar_Matricula, Aceitar_Matricula_Encaminhar_SEF, Encaminhar_SEF, Nao_Analisado
}
