package com.valsavex.envdrg;

import com.valsavex.envdrg.control.LoteControl;
import com.valsavex.envdrg.servico.IagEnvioPacienteWS;

import jakarta.xml.ws.Service;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.namespace.QName;

public class App {
  public static void main(String[] args) throws Exception {

    URL urlinter = new URL(System.getProperty("valsavex.iag.url",
            "https://iagwebservice.sigquali.com.br/iagwebservice/") + "enviaDadosPaciente?wsdl");
    QName qnameinter = new QName(
            "http://impl.service.iagwebservice.sigquali.com.br/",
            "IagEnvioPacienteImplWSService");
    // Service.create reads the WSDL here, outside the try, so an unreachable endpoint ends main
    // instead of being retried.
    Service interservice = Service.create(urlinter, qnameinter);
    IagEnvioPacienteWS enviainter = interservice.getPort(
            IagEnvioPacienteWS.class);

    LoteControl lc = new LoteControl();

    String xml = "";
    String usuarioIAG = "USUARIO_IAG";
    String senhaIAG = "SENHA_IAG";

    // Runs until the process is killed. Any exception in one pass is printed as a 500 line, with
    // its stack trace on the error stream, and every pass, sent or not, is followed by the
    // 10-minute wait.
    while (true)
      try {
        Date dataHoraAtual = new Date();
        String data =
          new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(dataHoraAtual);
        System.out.println(data);
        xml = lc.retornaXml();

        System.out.println(xml);
        enviainter.enviaDadosInternacao(xml, usuarioIAG, senhaIAG);
        System.out.println("200 - Dados enviados com sucesso!");
      } catch (Exception e) {
        System.out.println("500 - Erro interno com servidor!");
        e.printStackTrace();
      } finally {
        System.out.println("Processo finalizado...");

        // Dormi por 10min
        // 600000 ms is 10 minutes.
        Thread.sleep(600000 * 1);
      }
  }
}
