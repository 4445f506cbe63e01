/*
 * JAXB type named enviaDadosInternacaoResponse; with no fields, it binds a reply whose body
 * carries no data.
 */
package com.valsavex.envdrg.servico;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviaDadosInternacaoResponse")
public class EnviaDadosInternacaoResponse {


}
