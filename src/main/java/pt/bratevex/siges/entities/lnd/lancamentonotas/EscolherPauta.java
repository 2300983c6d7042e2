package pt.bratevex.siges.entities.lnd.lancamentonotas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

/** The grade-entry stage where a teacher chooses a grade sheet; only its definition is here. */
@StageDefinition(name = "Escolher Pauta", service = "lancamentonotasservice")
public class EscolherPauta {
}
