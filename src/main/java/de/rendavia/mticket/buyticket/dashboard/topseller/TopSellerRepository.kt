package de.rendavia.mticket.buyticket.dashboard.topseller

/** The shop's top-selling products. */
interface TopSellerRepository
