/*
 * Builds the loteInternacao XML that is sent as one batch. Each Internacao element is the
 * concatenation of the fragments the DAOs return for one attendance, plus the HospitalEntity
 * block. The no-argument retornaXml covers every attendance in InternacaoDao's discharge lot, and
 * the two-argument one covers a single given attendance and plan. Fragments are appended as
 * returned, so the element order inside an Internacao is set only by the order of the calls here.
 */
package com.valsavex.envdrg.control;

import com.valsavex.envdrg.dao.BeneficiarioDao;
import com.valsavex.envdrg.dao.CidDao;
import com.valsavex.envdrg.dao.InternacaoDao;
import com.valsavex.envdrg.dao.MedicoDao;
import com.valsavex.envdrg.dao.ProcedimentoDao;
import com.valsavex.evdrg.entety.HospitalEntity;

public class LoteControl {

  public String retornaXml() {
    String resposta = "";
    InternacaoDao bd = new InternacaoDao();
    MedicoDao md = new MedicoDao();
    CidDao cd = new CidDao();
    HospitalEntity hospital = new HospitalEntity();
    BeneficiarioDao bene = new BeneficiarioDao();
    ProcedimentoDao pd = new ProcedimentoDao();

    resposta += "<loteInternacao>";

    // The lot is read through bd.getLoteAltaInternacao() for the bound and for every field, so the
    // loop relies on each call returning the same entries in the same order. An empty lot gives
    // just the opening and closing loteInternacao tags.
    for (int i = 0; i < bd.getLoteAltaInternacao().size(); i++) {

      resposta += "<Internacao>";
      resposta += bd.getInternacao(bd.getLoteAltaInternacao().get(i).getNr_atendimento());

      resposta += hospital.getXml();
      resposta += bene.getBenifeciario(bd.getLoteAltaInternacao().get(i).getNr_atendimento());

      resposta +=
          md.getMedicosDoAtendimento(bd.getLoteAltaInternacao().get(i).getNr_atendimento());

      resposta +=
          pd.getProcedimentos(
              bd.getLoteAltaInternacao().get(i).getNr_atendimento(),
              bd.getLoteAltaInternacao().get(i).getCd_plano());

      resposta +=
          md.getMedicosProcedimento(bd.getLoteAltaInternacao().get(i).getNr_atendimento());

      resposta +=
          cd.getCidSecundariosDoAtendimento(bd.getLoteAltaInternacao().get(i).getNr_atendimento());

      resposta += "</Internacao>";
    }

    resposta += "</loteInternacao>";
    return resposta;
  }

  /**
   * Same layout as the batch version but without Medico elements, since getMedicosDoAtendimento is
   * not called here; the caller passes the plan that the batch version reads from the lot entry.
   */
  public String retornaXml(int cd_atendimento, int cd_plano) {
    String resposta = "";
    InternacaoDao bd = new InternacaoDao();
    MedicoDao md = new MedicoDao();
    HospitalEntity hospital = new HospitalEntity();
    CidDao cd = new CidDao();
    BeneficiarioDao bene = new BeneficiarioDao();
    ProcedimentoDao pd = new ProcedimentoDao();
    resposta += "<loteInternacao>";

    resposta += "<Internacao>";
    resposta += bd.getInternacao(cd_atendimento);
    resposta += hospital.getXml();
    resposta += bene.getBenifeciario(cd_atendimento);
    resposta += pd.getProcedimentos(cd_atendimento, cd_plano);
    resposta += md.getMedicosProcedimento(cd_atendimento);
    resposta += cd.getCidSecundariosDoAtendimento(cd_atendimento);

    resposta += "</Internacao>";

    resposta += "</loteInternacao>";
    return resposta;
  }

  /**
   * Prints the XML for one fixed attendance and plan; any exception shows only its message.
   */
  public static void main(String[] arg) {
    try {
      LoteControl lc = new LoteControl();
      System.out.println(lc.retornaXml(3787453, 34));
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
  }
}
