/*
 * JAXB type for enviaDadosBeneficiarioResponse, the response wrapper IagEnvioBeneficiarioWS names;
 * it has no fields, so the reply carries no data.
 */
package com.valsavex.envdrg.servico;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviaDadosBeneficiarioResponse")
public class EnviaDadosBeneficiarioResponse {


}
